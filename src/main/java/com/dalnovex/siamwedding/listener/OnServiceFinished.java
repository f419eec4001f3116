/*
 * Service callback that receives either an array of ServiceException details or the typed result
 * data.
 */
package com.dalnovex.siamwedding.listener;

import com.dalnovex.siamwedding.exception.ServiceException;

public interface OnServiceFinished<T>
{
    void onServiceError(ServiceException[] aDetail);
    void onDataReceived(T aData);
}
