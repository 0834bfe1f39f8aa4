package app.model.store

/** Where a query's answer may come from (cache or the original source); see app.delivery2.CachePolicy. */
interface DataOrigin
