// Stand-in for FIAM FetchEligibleCampaignsResponse (protobuf-lite, AAR only).
package app.campaigns

class CampaignFetchResponse(val triggerEvents: List<String>, val testCampaign: Boolean)
