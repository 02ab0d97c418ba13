// Stand-in for Firebase Installations' token response status (TokenResult.ResponseCode).
package installations

enum class TokenStatus { OK, BAD_CONFIG, AUTH_ERROR }
