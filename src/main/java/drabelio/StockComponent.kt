package drabelio

import okhttp3.HttpUrl

/**
 * The config of the DrabeLio ("NomNom") API component: its base URL (the DrabeLio host with "/"
 * appended, see app.di.DrabeLioModule2).
 */
data class StockComponent(val baseUrl: HttpUrl)
