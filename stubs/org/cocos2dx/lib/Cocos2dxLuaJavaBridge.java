// Stand-in for the Cocos2d-x engine's Lua bridge (the engine and its Lua are not rebuilt): it calls
// the Lua global functions that the game has registered with it.
package org.cocos2dx.lib;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class Cocos2dxLuaJavaBridge {
	private static final Map<String, Function<String, String>> globals = new HashMap<>();

	public static synchronized void registerLuaGlobalFunction(String name, Function<String, String> function) {
		globals.put(name, function);
	}

	/** Calls the Lua global function with the string; "" where the game has none by that name. */
	public static synchronized String CallLuaGlobalFunctionWithStringReturnString(String name, String value) {
		Function<String, String> function = globals.get(name);
		return function == null ? "" : function.apply(value);
	}
}
