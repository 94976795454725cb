/*
 * Contract for reading one long value out of a string, such as a message counter.
 */
package com.zenmeren.copayland.encryptor;

public interface ExtractLong {

    long extractLong(String data);

}
