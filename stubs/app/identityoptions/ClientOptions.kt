// Stand-in name for the gms Identity SignInOptions, the same class as options.ClientOptions.
package app.identityoptions

typealias ClientOptions = options.ClientOptions
