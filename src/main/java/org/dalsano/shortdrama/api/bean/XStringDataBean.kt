/*
 * Specializes BaseDataBean with String as its type argument, adding no members.
 */
package org.dalsano.shortdrama.api.bean

class XStringDataBean : BaseDataBean<String>() {}
