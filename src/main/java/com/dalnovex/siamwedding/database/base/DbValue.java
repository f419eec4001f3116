/*
 * Base class for mapped values, giving a public shallow copy through Object.clone; because
 * Cloneable is implemented, the catch path returning null isn't reached.
 */
package com.dalnovex.siamwedding.database.base;

public class DbValue implements Cloneable{

	@Override
	public Object clone() {
		Object cloning = null;
		try {
			cloning = super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		
		return cloning;
	}
}
