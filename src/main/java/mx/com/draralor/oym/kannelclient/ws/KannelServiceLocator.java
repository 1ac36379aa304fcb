/*
 * Axis service locator that builds KannelSoapBindingStub instances for the single Kannel port. A
 * mutable address field, starting at a fixed URL, feeds getKannel() and getPort, and the setters
 * change it only for stubs created later. Port lookups go by interface type or by the local part
 * of a port name.
 */
package mx.com.draralor.oym.kannelclient.ws;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

@SuppressWarnings("unused")
public class KannelServiceLocator extends org.apache.axis.client.Service implements KannelService {

    public KannelServiceLocator() {
    }


    public KannelServiceLocator(EngineConfiguration config) {
        super(config);
    }

    public KannelServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for Kannel
    
    private java.lang.String Kannel_address =  "http://203.0.113.12:8080/kannelWS/services";    
    
    /**
     * Returns the fixed default until setKannelEndpointAddress or setEndpointAddress replaces it.
     */
    public String getKannelAddress() {
        return Kannel_address;
    }

    // The WSDD service name defaults to the port name.
    private String KannelWSDDServiceName = "Kannel";

    public String getKannelWSDDServiceName() {
        return KannelWSDDServiceName;
    }

    /**
     * Affects only stubs created after the call, since the name is applied when each stub is
     * built.
     */
    public void setKannelWSDDServiceName(String name) {
        KannelWSDDServiceName = name;
    }

    /**
     * A malformed address surfaces as ServiceException rather than MalformedURLException.
     */
    public Kannel getKannel() throws ServiceException {
       URL endpoint;
        try {
            endpoint = new URL(Kannel_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getKannel(endpoint);
    }

    /**
     * An AxisFault while building the stub yields null instead of an exception, so callers such as
     * KannelProxy must allow for a null stub.
     */
    public Kannel getKannel(URL portAddress) throws ServiceException {
        try {
            KannelSoapBindingStub _stub = new KannelSoapBindingStub(portAddress, this);
            _stub.setPortName(getKannelWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setKannelEndpointAddress(String address) {
        Kannel_address = address;
    }


    // If no endpoint is defined, default to one of the stubs
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // Matches when the requested type is Kannel or a subtype of it. A null type or a bad
            // address throws inside the try and is wrapped in ServiceException.
            if (Kannel.class.isAssignableFrom(serviceEndpointInterface)) {
                KannelSoapBindingStub _stub = new KannelSoapBindingStub(new java.net.URL(Kannel_address), this);
                _stub.setPortName(getKannelWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    // If no endpoint is defined, default to one of the stubs
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        // Without a port name, the lookup falls back to matching by interface.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // The port named Kannel, in any namespace, gets the stub from getKannel(). Any other name
        // needs a matching interface, and the stub is then renamed to the given QName.
        if ("Kannel".equals(inputPortName)) {
            return getKannel();
        }
        else  {
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("http://oym.draralor.com.mx", "KannelService");
    }

    private HashSet ports = null;

    @SuppressWarnings("unchecked")
	public Iterator getPorts() {
        // The set is built once on first use and always holds the single Kannel port.
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://oym.draralor.com.mx", "Kannel"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws ServiceException {
        
// Only the Kannel port is known. Its new address applies to stubs created afterwards, not to ones
// already handed out.
if ("Kannel".equals(portName)) {
            setKannelEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        // The namespace of the QName is ignored.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
