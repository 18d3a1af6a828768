// Stand-in for coil3.ImageLoader (AAR only); DelegateHolder kind 15 only stores it.
package imageloader

class LoaderComponents
