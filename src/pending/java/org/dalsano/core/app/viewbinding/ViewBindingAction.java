/*
 * A Runnable that carries a property and a type code; run() calls runPostedAction for type 0 and
 * runAlternatePostedAction for any other value.
 */
package org.dalsano.core.app.viewbinding;

public final class ViewBindingAction implements Runnable {

  public final int                  type;
  public final ViewBindingProperty property;

  public ViewBindingAction(ViewBindingProperty property, int type) {
    this.type     = type;
    this.property = property;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0 :
        ViewBindingProperty.runPostedAction(property);
        break;
      default :
        ViewBindingProperty.runAlternatePostedAction(property);
    }
  }
}
