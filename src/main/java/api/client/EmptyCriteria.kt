/*
 * Singleton criteria that StoreCache answers with an empty list and no service call.
 */
package api.client

import app.model.store.StoreCriteria

object EmptyCriteria : StoreCriteria
