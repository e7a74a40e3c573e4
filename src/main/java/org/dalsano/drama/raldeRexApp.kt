package org.dalsano.drama

/** The application class under the package name that older files import it from. */
typealias raldeRexApp = org.dalsano.shortdrama.raldeRexApp
