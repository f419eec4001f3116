/*
 * Unchecked exception that carries an integer code. The code is 0 unless setCode is called,
 * because no constructor sets it.
 */
package com.dalnovex.siamwedding.exception;

import java.io.Serializable;

public class ServiceException extends RuntimeException implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private int mCode = 0;
	
	public ServiceException() {
		super();
	}
	
	public ServiceException(Exception aException) {
		super(aException);
	}
	
	public ServiceException(String aMessage) {
		super(aMessage);
	}

	public int getCode() {
		return mCode;
	}

	public void setCode(int aCode) {
		this.mCode = aCode;
	}
}
