/*
 * Pumps async events for the game. It does no work and always returns 0.
 */
package com.RenveRex.DiscBlaster_I15;

class bb_asyncevent
{
	// Nothing in this game starts an async event, so there is nothing to dispatch.
	static int g_UpdateAsyncEvents()
	{
		return 0;
	}
}
