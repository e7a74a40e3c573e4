package org.jalbelia.module

import org.dalsano.shortdrama.raldeRexApp

// 内置模块类型加上配置中的模块类型,去重
val moduleTypes: List<String> by lazy {
    // Built-in types come first, so after removing duplicates they keep their positions ahead of
    // types added by the config.
    mutableListOf<String>().apply {
        add(Module_Type.duoduo)
        add(Module_Type.fangao)
        add(Module_Type.volcano)
        add(Module_Type.dramastar)
        add(Module_Type.fengyun)
        addAll(raldeRexApp.appConfig.moduleTypes)
    }.toSet().toList()
}
