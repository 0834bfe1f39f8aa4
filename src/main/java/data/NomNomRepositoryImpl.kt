package data

import network.NomNomApi
import repository.NomNomRepository

/** [NomNomRepository] over the Retrofit [NomNomApi]. */
class NomNomRepositoryImpl(private val api: NomNomApi) : NomNomRepository
