package app.review

import com.zipscene.mobile.sns.R

/** The string resources of the review prompt. */
internal object ReviewStrings {
    val titleDefault = R.string.app_review_title_default
    val titleWithName = R.string.app_review_title_with_name
}
