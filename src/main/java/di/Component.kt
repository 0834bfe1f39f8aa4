package di

import okhttp3.OkHttpClient

/**
 * The FiServ sub-graph (hosted payment page and vaulted cards); [ComponentFactory] is its generated
 * implementation.
 */
interface Component {
    fun fiServRepository(): FiServRepository

    /** Both inputs are required; each setter returns the builder so calls can be chained. */
    interface ComponentBuilder {
        fun screenModule(module: ScreenModule): ComponentBuilder
        fun parentComponent(component: OkHttpClient.Builder): ComponentBuilder
        fun build(): Component
    }
}
