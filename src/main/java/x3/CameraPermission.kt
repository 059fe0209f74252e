package x3

/** A group of runtime permissions that a screen asks for together. */
class CameraPermission(val permissions: List<String>)
