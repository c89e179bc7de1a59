/*
 * An enum of the four sceneries, each with a fixed numeric value, and a lookup from that value
 * back to the constant.
 */
package com.LorvoLin.Scenery;

import java.util.HashMap;
import java.util.Map;

public enum SceneryType
{
	NIGHT_CITY( 1 ), YELLOW_MOUNT( 2 ), COLD( 3 ), GREEN_CAVE( 4 );
	static Map<Integer, SceneryType> _map = new HashMap<Integer, SceneryType>( );
	private static final int size;
	static
	{
		for ( SceneryType st : values( ) )
		{
			_map.put( st.GetValue( ), st );
		}
		// size counts distinct values, here 4, and Scenery uses it as the weather array length.
		size = _map.size( );
	}

	private final int value;

	private SceneryType(int val)
	{
		this.value = val;
	}

	public final int GetValue( )
	{
		return this.value;
	}

	public final static int GetSize( )
	{
		return size;
	}

	public final static SceneryType From( int val )
	{
		// Returns null for any value not in the map, as HashMap.get does.
		return _map.get( val );
	}
}
