package app.braze.user

/**
 * Error message when a user component fails to log a push story page click.
 * @property pageId The id of the page.
 * @property campaignId The campaign id of the current push story campaign.
 */
internal class PushStoryClickLogMessage(
    private val pageId: String?,
    private val campaignId: String?
) : () -> String {
    /**
     * A null pageId or campaignId prints as the text "null" instead of throwing.
     */
    override fun invoke(): String =
        "Failed to log push story page clicked for pageId: " +
                pageId.toString() + " campaignId: " + campaignId.toString()
}
