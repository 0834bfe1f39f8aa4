package di

import okhttp3.HttpUrl

/**
 * The FiServ component's config: the base URL of its API (the DrabeLio host with "/fiserv/"
 * appended, see app.di.FiServModule).
 */
data class ScreenModule(val baseUrl: HttpUrl)
