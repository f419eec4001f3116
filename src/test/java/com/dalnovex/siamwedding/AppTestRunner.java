/*
 * Robolectric asks createClassLoaderConfig for each test method. The override copies the default
 * configuration and adds org.apache.http to the packages the sandbox loader leaves to its parent
 * loader.
 */
package com.dalnovex.siamwedding;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner that leaves org.apache.http to httpclient 4.5 on the class path instead of
 * the older copy inside android-all.
 */
public class AppTestRunner extends RobolectricTestRunner {

	public AppTestRunner(Class<?> aTestClass) throws InitializationError {
		super(aTestClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod aMethod) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(aMethod))
				.doNotAcquirePackage("org.apache.http").build();
	}
}
