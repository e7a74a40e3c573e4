package org.dalsano.shortdrama.dbv1

/**
 * The process-wide reader.db (AppDbV1Database), built on first use; see [appDbV1].
 */
fun getAppDbV1(): AppDbV1Database = appDbV1
