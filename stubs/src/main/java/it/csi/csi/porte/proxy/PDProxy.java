// Stand-in for the CSI framework's PDProxy (outside code): instead of a remote call, a dynamic proxy of the
// PD's interface calls the same-named method of the class that the PD names as serving it.
package it.csi.csi.porte.proxy;

import it.csi.csi.porte.InfoPortaDelegata;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public class PDProxy {

	public static Object newInstance(InfoPortaDelegata pd) throws Exception {
		Class<?> interfaccia = Class.forName(pd.getInterfaccia());
		final Object servizio = Class.forName(pd.getImplementazione()).newInstance();
		return Proxy.newProxyInstance(interfaccia.getClassLoader(), new Class<?>[] { interfaccia },
				(proxy, metodo, argomenti) -> {
					try {
						return servizio.getClass().getMethod(metodo.getName(), metodo.getParameterTypes())
								.invoke(servizio, argomenti);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
	}
}
