package com.seltatix.olosdk.Exception

import app.order.model.ProductBatchError

/**
 * A batch add or update of basket products was refused; errors says why, product by product.
 */
class OloInvalidProductBatchException(val errors: Array<ProductBatchError>) :
    OloException(errors.joinToString("\n") { it.message }, errors.firstOrNull()?.code ?: 0)
