/*
 * Serves both as a Play services task completion listener and as the default header and footer
 * factory for SmartRefreshLayout refresh views. The factory methods forward to static raldeRexApp
 * methods, while onComplete uses kind to pick a handler; no app instance is held, so every target
 * is static.
 */
package org.dalsano.shortdrama;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

public final class raldeRexAppRefreshAndTaskListener implements OnCompleteListener, DefaultRefreshHeaderCreator, DefaultRefreshFooterCreator {
   public final int kind;

   public raldeRexAppRefreshAndTaskListener(int kind) {
      this.kind = kind;
   }

   /**
    * The header and footer factories ignore kind and always delegate to raldeRexApp.
    */
   @Override
   public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
      return raldeRexApp.createRefreshFooter(context, layout);
   }

   @Override
   public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
      return raldeRexApp.createRefreshHeader(context, layout);
   }

   @Override
   public void onComplete(Task task) {
      // Kind 0 routes to onActivateComplete and any other value to onUpdateTaskComplete; each
      // receives only the Task.
      switch(this.kind) {
         case 0:
            raldeRexApp$onCreate$7$4.onActivateComplete(task);
            break;
         default:
            raldeRexApp$onCreate$7$4$5$onUpdate$1$1.onUpdateTaskComplete(task);
      }

   }
}
