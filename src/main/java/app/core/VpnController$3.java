/*
 * Defers a controller call to whatever runs this Runnable. It passes the stored StatusCallback and
 * a null third argument to access$3000.
 */
package app.core;

final class VpnController$3 implements Runnable
{
	private VpnController controller;
	private VpnController.StatusCallback callback;

	VpnController$3(VpnController controller, VpnController.StatusCallback callback)
	{
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public final void run()
	{
		VpnController.access$3000(controller, callback, null);
	}
}
