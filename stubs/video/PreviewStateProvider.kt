// Stand-in for an unidentified Media3 video type (AAR only) that DelegateHolder kind 24 only stores.
package video

interface PreviewStateProvider
