/*
 * Completion callback for Play services tasks that hands the finished Task, together with the app
 * instance, to one of two raldeRexApp handlers chosen by kind.
 */
package org.dalsano.shortdrama;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class raldeRexAppCompleteListener implements OnCompleteListener {
   public final raldeRexApp app;
   public final int kind;

   public raldeRexAppCompleteListener(raldeRexApp app, int kind) {
      this.kind = kind;
      this.app = app;
   }

   @Override
   public final void onComplete(Task task) {
      // Kind 0 goes to raldeRexApp$onCreate$7$4.onInitTaskComplete; any other value goes to
      // raldeRexApp.onFcmTokenTaskComplete.
      switch(this.kind) {
         case 0:
            raldeRexApp$onCreate$7$4.onInitTaskComplete(this.app, task);
            break;
         default:
            raldeRexApp.onFcmTokenTaskComplete(this.app, task);
      }

   }
}
