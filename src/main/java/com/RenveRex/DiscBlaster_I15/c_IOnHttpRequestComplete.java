package com.RenveRex.DiscBlaster_I15;

/**
 * Marks a listener for finished HTTP requests. This game starts none, so no member is called.
 */
interface c_IOnHttpRequestComplete
{
}
