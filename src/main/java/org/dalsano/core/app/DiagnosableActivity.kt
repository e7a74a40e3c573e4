package org.dalsano.core.app

import com.app.core.androidxlazyload.CoreBaseActivity

/**
 * LegdoBaseActivity's base under the name it is declared with; the class itself is
 * CoreBaseActivity (dialog and popup bookkeeping, fragment parameters, page-in/exit events).
 */
typealias DiagnosableActivity = CoreBaseActivity
