// Stand-in for the CSI framework's InfoPortaDelegata (outside code): what a PD file says of a service,
// here the interface it is called through and the class that serves it.
package it.csi.csi.porte;

public class InfoPortaDelegata {

	private final String interfaccia;
	private final String implementazione;

	public InfoPortaDelegata(String interfaccia, String implementazione) {
		this.interfaccia = interfaccia;
		this.implementazione = implementazione;
	}

	public String getInterfaccia() {
		return interfaccia;
	}

	public String getImplementazione() {
		return implementazione;
	}
}
