/*
 * Copies R.string ids into static int constants so other code can reach them through one holder.
 * Each field holds the resource id, not the text, so callers still resolve it through a Context or
 * Resources.
 */
package app.res;

import com.zipscene.mobile.sns.R;

/** String resources read by id (accessibility, date picker, notification channels). */
public final class StringIds {
    public static final int heading = R.string.accessibility_heading;
    public static final int positiveButton = R.string.date_picker_positive_button;
    public static final int negativeButton = R.string.date_picker_negative_button;
    public static final int transactionsChannelId = R.string.transactions_channel_id;
    public static final int transactionsChannelName = R.string.transactions_channel_name;
    public static final int transactionsChannelDescription = R.string.transactions_channel_description;
    public static final int galberiaReplyChannelId = R.string.reply_channel_id;
    public static final int galberiaReplyChannelName = R.string.reply_channel_name;
    public static final int replyChannelDescription = R.string.reply_channel_description;
    public static final int campaignChannelId = R.string.campaign_channel_id;
    public static final int campaignChannelName = R.string.campaign_channel_name;

    /**
     * The private constructor keeps this a constants-only holder that cannot be instantiated from
     * outside.
     */
    private StringIds() {
    }
}
