/*
 * The callback that bb_asyncevent invokes on the game thread with a finished request.
 */
package com.RenveRex.Geartography;

interface c_IOnHttpRequestComplete{
	void p_OnHttpRequestComplete(c_HttpRequest t_req);
}
