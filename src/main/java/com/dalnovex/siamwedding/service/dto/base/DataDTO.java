/*
 * Builds a readable dump of a subclass instance by reflection, so any data object extending this
 * class gets a toString without writing one. The fields read are those declared directly on the
 * runtime class, so fields inherited from a superclass are not listed. Null fields are left out,
 * array fields are printed one element per line, and other values use their own toString.
 */
package com.dalnovex.siamwedding.service.dto.base;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Field;

public class DataDTO
{
	@Override
	public String toString()
	{
		StringBuilder detailBuilder = new StringBuilder();
		// getDeclaredFields is called on getClass(), so a subclass sees its own fields, including
		// private ones.
		final Field fields[] = getClass().getDeclaredFields();
		detailBuilder.append( String.format("%s {\n", getClass().getSimpleName()) );
		for(Field field : fields)
		{
			String fieldName = field.getName();
			String getterName;
			final Class<?> fieldType = field.getType();
			if(boolean.class.equals(fieldType))
			{
				getterName = String.format( "is%s%s", (""+fieldName.charAt(0)).toUpperCase(), fieldName.substring(1) );
			}
			else
			{
				getterName = String.format( "get%s%s", (""+fieldName.charAt(0)).toUpperCase(), fieldName.substring(1) );
			}
			try
			{
				// Opens the field for this single read and closes it again afterwards; without
				// this, reading a private field throws IllegalAccessException.
				AccessibleObject.setAccessible( new AccessibleObject[] { field } , true);
				Object value = field.get(this);
				AccessibleObject.setAccessible( new AccessibleObject[] { field } , false);
				
				if(value == null)
				{
					// A null field is left out entirely rather than printed as "null".
					continue;
				}
				
				// Example: an int[] field scores holding {4, 7} prints "scores[2] = [", then "[0]
				// = { 4}" and "[1] = { 7}", then "]", each on its own line.
				if(fieldType.isArray())
				{
					final int size = Array.getLength(value);
					detailBuilder.append(fieldName + "[" + size + "] = [\n");
					for(int i=0;i<size;i++)
					{
						detailBuilder.append("[" + i + "] = { ");
						detailBuilder.append(Array.get(value, i));
						detailBuilder.append("}\n");
					}
					detailBuilder.append("]\n");
				}
				else
				{
					detailBuilder.append(fieldName + " = " + value + "\n");
				}
			}
			catch (SecurityException e)
			{
				e.printStackTrace();
			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
		}
		detailBuilder.append("}\n");;
		return detailBuilder.toString();
	}
}
