/*
 * Stand-in for the Bmob SDK (cn.bmob.v3), which no registry serves: only the members the app
 * calls. Cloud endpoints are called on the server that the system property bmob.server names.
 */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class CloudCodeListener {

    /**
     * Called on the main thread with the endpoint's reply, or with null and the failure.
     */
    public abstract void done(Object result, BmobException e);
}
