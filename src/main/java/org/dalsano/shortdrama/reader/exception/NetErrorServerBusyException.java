package org.dalsano.shortdrama.reader.exception;

import org.quavitix.app.R;
import org.dalsano.shortdrama.raldeRexApp;

public class NetErrorServerBusyException extends NetErrorException{
    public NetErrorServerBusyException(){
        // Needs raldeRexApp.INSTANCE set before construction, since the message is read from its
        // resources.
        super(raldeRexApp.INSTANCE.getResources().getString(R.string.app_neterror_timeout));
    }
}
