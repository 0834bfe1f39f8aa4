package repository

/**
 * What the DrabeLio component exposes over network.NomNomApi (drabelio.DrabeLioComponent.api).
 */
interface NomNomRepository
