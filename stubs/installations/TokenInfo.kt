// Stand-in for Firebase Installations' token result (TokenResult).
package installations

class TokenInfo(val token: String?, val tokenExpirationTimestamp: Long, val responseCode: TokenStatus?)
