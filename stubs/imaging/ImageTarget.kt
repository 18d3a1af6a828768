// Stand-in for an unidentified image-loading target (AAR only).
package imaging

class ImageTarget
