/*
 * Holds one name/value pair from a document's metadati list, mapped by JAXB through its getters in
 * the order nomeEtichetta then valoreElemento. Both elements are marked required in the schema,
 * though the setters accept null.
 */
package it.csi.smrcomms.siapcommws.dto.smrcomm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(name = "siapCommWsMetadatoVO", propOrder = {
    "nomeEtichetta",
    "valoreElemento"
})
public class SiapCommWsMetadatoVO {
    private String nomeEtichetta;
    private String valoreElemento;
    
    @XmlElement(required=true)
    public String getNomeEtichetta() {
        return nomeEtichetta;
    }
    public void setNomeEtichetta(String nomeEtichetta) {
        this.nomeEtichetta = nomeEtichetta;
    }
    @XmlElement(required=true)
    public String getValoreElemento() {
        return valoreElemento;
    }
    public void setValoreElemento(String valoreElemento) {
        this.valoreElemento = valoreElemento;
    }
}
