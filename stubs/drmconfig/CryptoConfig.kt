// Stand-in for Media3 CryptoConfig.
package drmconfig

interface CryptoConfig
