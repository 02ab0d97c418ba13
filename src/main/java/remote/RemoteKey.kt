package remote

/** A remote setting's key, with the hash its value was stored under. */
class RemoteKey(val name: String, val hash: String)
