package com.bratanex.box.interfaces;

/**
 * Interface used to get server response
 */

public interface ServerCallback {

    /**
     * Carries no response data; implementers only learn that the server replied.
     */
    void OnServerResponse();
}
