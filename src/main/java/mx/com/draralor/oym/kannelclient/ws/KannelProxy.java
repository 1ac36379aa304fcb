/*
 * Wraps the SOAP stub from KannelServiceLocator and forwards the three send calls to it, keeping
 * the endpoint address in step between this object and the stub. The stub is created in the
 * constructor, and again on demand while it is still null.
 */
package mx.com.draralor.oym.kannelclient.ws;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

@SuppressWarnings("unused")
public class KannelProxy implements Kannel{
	private String _endpoint = null;
	private Kannel kannel = null;
	
	public KannelProxy() {
		_initKannelProxy();
	}
	
	public KannelProxy(String endpoint) {
		_endpoint = endpoint;
		_initKannelProxy();
	}
	
	/**
	 * Asks the locator for a stub at its default address. A known endpoint is then written into
	 * the stub; otherwise the stub's own address is read back into _endpoint. A ServiceException
	 * leaves kannel null.
	 */
	private void _initKannelProxy() {
		try {
			kannel = (new KannelServiceLocator()).getKannel();
			if (kannel != null) {
				if (_endpoint != null)
					((Stub)kannel)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
				else
					_endpoint = (String)((Stub)kannel)._getProperty("javax.xml.rpc.service.endpoint.address");
			}
		}
		catch (javax.xml.rpc.ServiceException serviceException) {}
	}
	
	public String getEndpoint() {
		return _endpoint;
	}
	
	/**
	 * Updates the live stub too, so calling this after construction redirects later sends.
	 */
	public void setEndpoint(String endpoint) {
		_endpoint = endpoint;
		if (kannel != null)
			((Stub)kannel)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
		
	}
	
	public Kannel getKannel() {
		if (kannel == null)
			_initKannelProxy();
		return kannel;
	}
	
	public String enviaMsgSMS(String usr,
			String pass,
			String msg, 
			String from,
			String to) throws RemoteException{ 
	
		if (kannel == null)
			_initKannelProxy();
		return kannel.enviaMsgSMS(usr, pass, msg, from, to);
	}
	
	public String enviaMsgSMS2(String usr,
			String pass, 			
			String msg, 
			String to) throws RemoteException{ 
		if (kannel == null)
			_initKannelProxy();
		return kannel.enviaMsgSMS2(usr, pass, msg, to);		
	}
	
	public String enviaMsgSMS3(String usr,
			String pass, 			
			String to) throws RemoteException {
		if (kannel == null)
			_initKannelProxy();
		return kannel.enviaMsgSMS3(usr, pass, to);
	}
}
