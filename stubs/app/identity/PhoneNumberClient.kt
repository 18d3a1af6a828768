// Stand-in name for the gms Identity SignInClient, the same class as verification.VerificationClient.
package app.identity

typealias PhoneNumberClient = verification.VerificationClient
