/*
 * Sends each Kannel operation as a SOAP RPC call through Axis, where the three public methods
 * differ only in operation name and argument names and all go through invoke. The endpoint and
 * service are kept in the inherited Stub fields, and a fresh Call is built for each request.
 */
package mx.com.draralor.oym.kannelclient.ws;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.NoEndPointException;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;

/**
 * Client stub for the Kannel port: each method is one RPC call to the current endpoint.
 */
public class KannelSoapBindingStub extends org.apache.axis.client.Stub implements Kannel {

    /**
     * A null endpoint is accepted here and only rejected when a method runs.
     */
    public KannelSoapBindingStub(URL endpointURL, Service service) throws AxisFault {
        super.service = service;
        super.cachedEndpoint = endpointURL;
    }

    public String enviaMsgSMS(String usr, String pass, String msg, String from, String to) throws RemoteException {
        return invoke("enviaMsgSMS", new String[] {"usr", "pass", "msg", "from", "to"}, new Object[] {usr, pass, msg, from, to});
    }

    public String enviaMsgSMS2(String usr, String pass, String msg, String to) throws RemoteException {
        return invoke("enviaMsgSMS2", new String[] {"usr", "pass", "msg", "to"}, new Object[] {usr, pass, msg, to});
    }

    public String enviaMsgSMS3(String usr, String pass, String to) throws RemoteException {
        return invoke("enviaMsgSMS3", new String[] {"usr", "pass", "to"}, new Object[] {usr, pass, to});
    }

    // Parameters and reply are xsd:string; the endpoint is the one _setProperty last set.
    private String invoke(String operation, String[] names, Object[] values) throws RemoteException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        Call _call;
        try {
            // A new Call per request keeps one operation's parameter list from piling onto the
            // next, since addParameter appends.
            _call = super._createCall();
        }
        catch (ServiceException e) {
            throw new AxisFault("Failure trying to get the Call object", e);
        }
        _call.setTargetEndpointAddress(super.cachedEndpoint);
        _call.setOperationName(new QName("http://oym.draralor.com.mx", operation));
        // Names and values match by position, so enviaMsgSMS3 sends usr, pass and to in that
        // order.
        for (int i = 0; i < names.length; i++) {
            _call.addParameter(names[i], XMLType.XSD_STRING, ParameterMode.IN);
        }
        _call.setReturnType(XMLType.XSD_STRING);
        // The cast relies on the declared xsd:string return type, and a SOAP fault surfaces as a
        // RemoteException.
        return (String) _call.invoke(values);
    }
}
