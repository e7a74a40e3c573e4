/*
 * Response wrapper whose payload type is InAppSKUVertifyResult.
 */
package org.dalsano.shortdrama.api.bean

class InAppSKUVertifyBean :BaseDataBean<InAppSKUVertifyResult>()
