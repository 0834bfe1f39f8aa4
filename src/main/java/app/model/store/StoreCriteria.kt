package app.model.store

/** What a store query asks for (ids, numbers, an area, all stores); the repositories key their caches by it. */
interface StoreCriteria
