/*
 * Builds a GlideModule from a class name through its no-argument constructor. A missing class
 * raises IllegalArgumentException. Reflective failures, and a result that is not a GlideModule,
 * raise RuntimeException.
 */
package app.glide;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;

/**
 * Instantiates module classes by name.
 */
@Deprecated
public final class ModuleLoader
{

	public static GlideModule instantiateModule(String className)
	{
		Class<?> clazz;
		try
		{
			// Class.forName also initializes the named class before its constructor is called.
			clazz = Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
		}

		// module starts as null because Java's definite-assignment rules cannot see that
		// throwInstantiationError never returns. The instanceof check below also rejects null.
		Object module = null;
		try
		{
			module = clazz.getDeclaredConstructor().newInstance();
		}
		catch (InstantiationException e)
		{
			throwInstantiationError(clazz, e);
		}
		catch (IllegalAccessException e)
		{
			throwInstantiationError(clazz, e);
		}
		catch (NoSuchMethodException e)
		{
			throwInstantiationError(clazz, e);
		}
		catch (InvocationTargetException e)
		{
			throwInstantiationError(clazz, e);
		}

		if (!(module instanceof GlideModule))
		{
			throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
		}

		return (GlideModule) module;
	}

	/**
	 * Always throws a RuntimeException naming the class that could not be instantiated.
	 */
	public static void throwInstantiationError(Class<?> clazz,
															ReflectiveOperationException e)
	{
		throw new RuntimeException(
				"Unable to instantiate GlideModule implementation for " + clazz, e);
	}

}
