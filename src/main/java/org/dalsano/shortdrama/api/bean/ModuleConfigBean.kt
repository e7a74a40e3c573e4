/*
 * Serializable BaseDataBean specialization whose data type parameter is ModuleConfig.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable
import org.jalbelia.module.ModuleConfig

class ModuleConfigBean : BaseDataBean<ModuleConfig>(), Serializable
